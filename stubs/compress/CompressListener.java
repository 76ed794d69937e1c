/*
 * Stand-in for an image-compression library (package "compress"; no registry the project reaches serves it),
 * written from the project's one call: ImageCompressor.load(ctx, files).setLevel(n).setMaxSize(px).launch(listener).
 */
package compress;

import java.io.File;
import java.util.List;

/** Reports one compression run: onStart, then onSuccess with the compressed files in input order, or onError. */
public interface CompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
