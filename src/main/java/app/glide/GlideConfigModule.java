package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/** Interface for applying custom configuration options to a Glide builder. */
public interface GlideConfigModule {

  /**
   * Applies custom configuration options for Glide.
   *
   * @param context The context to configure Glide with.
   * @param builder The {@link GlideBuilder} to configure.
   */
  void configure(Context context, GlideBuilder builder);
}
