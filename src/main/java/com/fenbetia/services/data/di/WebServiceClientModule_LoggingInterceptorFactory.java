/*
 * Supplies an HttpLoggingInterceptor from WebServiceClientModule.INSTANCE.loggingInterceptor. That
 * method takes no arguments, so this factory needs no providers and holds no state.
 */
package com.fenbetia.services.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class WebServiceClientModule_LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return loggingInterceptor();
  }

  public static WebServiceClientModule_LoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor loggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(WebServiceClientModule.INSTANCE.loggingInterceptor());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every create() returns
   * the same stateless factory.
   */
  private static final class InstanceHolder {
    private static final WebServiceClientModule_LoggingInterceptorFactory INSTANCE = new WebServiceClientModule_LoggingInterceptorFactory();
  }
}
