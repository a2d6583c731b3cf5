package net.dorrifen;

import java.io.IOException;

import k.g0;

final class IntegerResponseConverter implements n.f_2<g0, Integer> {
  static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

  @Override 
  public Integer a(g0 value) throws IOException {
    // Whitespace, decimals or values beyond 2147483647 throw NumberFormatException.
    return Integer.valueOf(value.q());
  }
}
