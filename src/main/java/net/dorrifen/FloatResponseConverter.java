package net.dorrifen;

import java.io.IOException;

import k.g0;

final class FloatResponseConverter implements n.f_2<g0, Float> {
  static final FloatResponseConverter INSTANCE = new FloatResponseConverter();

  @Override 
  public Float a(g0 value) throws IOException {
    // Parsed with Float.valueOf, so "0.1" rounds to the nearest float; unparseable text throws.
    return Float.valueOf(value.q());
  }
}
