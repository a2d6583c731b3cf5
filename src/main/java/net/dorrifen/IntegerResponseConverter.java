package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class IntegerResponseConverter implements retrofit2.Converter<ResponseBody, Integer> {
  static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

  @Override 
  public Integer convert(ResponseBody value) throws IOException {
    // Whitespace, decimals or values beyond 2147483647 throw NumberFormatException.
    return Integer.valueOf(value.string());
  }
}
