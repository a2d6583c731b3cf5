package net.dorrifen;

import java.io.IOException;

import k.g0;

final class DoubleResponseConverter implements n.f_2<g0, Double> {
  static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

  @Override 
  public Double a(g0 value) throws IOException {
    // Double.valueOf trims whitespace; unparseable text throws NumberFormatException, not
    // IOException.
    return Double.valueOf(value.q());
  }
}
