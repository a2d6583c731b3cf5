package net.dorrifen;

import java.io.IOException;

import k.g0;

final class LongResponseConverter implements n.f_2<g0, Long> {
  static final LongResponseConverter INSTANCE = new LongResponseConverter();

  @Override 
  public Long a(g0 value) throws IOException {
    // A trailing "L", decimals or surrounding whitespace throw NumberFormatException.
    return Long.valueOf(value.q());
  }
}
