/*
 * Fluent builder: each with-method returns the builder for chaining, and build yields a
 * BaseQuestionView.
 */
package app.image3;

import android.net.Uri;

import javax.annotation.Nullable;

public interface ImageBuilder2 {

    ImageBuilder2 withUri(Uri uri);

    ImageBuilder2 withName(@Nullable String name);

    BaseQuestionView build();

    ImageBuilder2 withTag(Object tag);

    ImageBuilder2 withMedia(@Nullable BaseQuestionView media);

}
