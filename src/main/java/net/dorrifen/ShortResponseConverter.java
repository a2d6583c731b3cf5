package net.dorrifen;

import java.io.IOException;

import k.g0;

final class ShortResponseConverter implements n.f_2<g0, Short> {
  static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

  @Override 
  public Short a(g0 value) throws IOException {
    // Values outside -32768..32767, such as "40000", throw NumberFormatException.
    return Short.valueOf(value.q());
  }
}
