package net.dorrifen;

import java.io.IOException;

import k.g0;

final class ByteResponseConverter implements n.f_2<g0, Byte> {
  static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

  @Override 
  public Byte a(g0 value) throws IOException {
    // Non-numeric text, or a value outside -128..127 such as "200", throws NumberFormatException.
    return Byte.valueOf(value.q());
  }
}
