package net.dorrifen;

import java.io.IOException;

import k.g0;

final class StringResponseConverter implements n.f_2<g0, String> {
  static final StringResponseConverter INSTANCE = new StringResponseConverter();

  @Override 
  public String a(g0 value) throws IOException {
    // The text is returned as is, with no trimming or length check.
    return value.q();
  }
}
