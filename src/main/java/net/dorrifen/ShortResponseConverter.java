package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ShortResponseConverter implements retrofit2.Converter<ResponseBody, Short> {
  static final ShortResponseConverter INSTANCE = new ShortResponseConverter();

  @Override 
  public Short convert(ResponseBody value) throws IOException {
    // Values outside -32768..32767, such as "40000", throw NumberFormatException.
    return Short.valueOf(value.string());
  }
}
