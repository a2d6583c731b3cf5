package net.dorrifen;

import java.io.IOException;

import okhttp3.ResponseBody;

final class DoubleResponseConverter implements retrofit2.Converter<ResponseBody, Double> {
  static final DoubleResponseConverter INSTANCE = new DoubleResponseConverter();

  @Override 
  public Double convert(ResponseBody value) throws IOException {
    // Double.valueOf trims whitespace; unparseable text throws NumberFormatException, not
    // IOException.
    return Double.valueOf(value.string());
  }
}
