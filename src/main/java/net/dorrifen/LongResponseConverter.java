package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class LongResponseConverter implements retrofit2.Converter<ResponseBody, Long> {
  static final LongResponseConverter INSTANCE = new LongResponseConverter();

  @Override 
  public Long convert(ResponseBody value) throws IOException {
    // A trailing "L", decimals or surrounding whitespace throw NumberFormatException.
    return Long.valueOf(value.string());
  }
}
