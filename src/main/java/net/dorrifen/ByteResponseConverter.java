package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ByteResponseConverter implements retrofit2.Converter<ResponseBody, Byte> {
  static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

  @Override 
  public Byte convert(ResponseBody value) throws IOException {
    // Non-numeric text, or a value outside -128..127 such as "200", throws NumberFormatException.
    return Byte.valueOf(value.string());
  }
}
