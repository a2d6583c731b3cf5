package net.dorrifen;

import java.io.IOException;

import k.g0;

final class BooleanResponseConverter implements n.f_2<g0, Boolean> {
  static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

  @Override 
  public Boolean a(g0 value) throws IOException {
    // Any text other than "true", in any case, gives false and never throws.
    return Boolean.valueOf(value.q());
  }
}
