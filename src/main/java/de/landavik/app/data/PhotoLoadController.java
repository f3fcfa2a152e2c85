package de.landavik.app.data;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.landavik.app.CardApplication;
import de.landavik.app.model.ImageModel;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class PhotoLoadController {
	
	private static final boolean DEBUG = false;
	
	
	/**
	 * Loads the frame scaled to the given size
	 * @param frameResource The frame resource, this must be an Android Resource ID
	 * @param sampleSize The size to resize the frame to
	 * @return The frame resized to the given size, or null if loading failed
	 */
	public Bitmap loadFrameSync(final int frameResource, final ImageSize sampleSize) {
				// On the main thread, loading goes through an AsyncTask and its result is
				// collected with get(). An interrupt or a failure inside the task returns null.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					// loading must not block the main thread, so run it on a background task
					try {
						return new AsyncTask<Void, Integer, Bitmap>(){
	
							@Override
							protected Bitmap doInBackground(Void... arg0) {
								RequestCreator creator;
								Bitmap retr = null; 
								try {
		
									creator = Picasso.with(CardApplication.getInstance().getApplicationContext())
											.load(frameResource);
									
									retr = fetchFrame(creator, sampleSize, Bitmap.Config.ARGB_8888);
								} catch (IOException e) {
									retr = null;
								}
								
								return retr;
							}
							
						}.execute().get();
					} catch (final InterruptedException | ExecutionException e) {
						return null;
					}
		        }
		        else {
		        	try {
						RequestCreator creator = Picasso.with(CardApplication.getInstance().getApplicationContext())
								.load(frameResource);

						return fetchFrame(creator, sampleSize, Bitmap.Config.ARGB_8888);

					} catch (final IOException e) {
						return null;
					}
		        }
			}
	/**
	 * Same as the resource variant, but the frame comes from a path or URI string.
	 */
	public Bitmap loadFrameSync(final String frameResourceAsset, final ImageSize sampleSize) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			try {
				return new AsyncTask<Void, Integer, Bitmap>(){

					@Override
					protected Bitmap doInBackground(Void... arg0) {
						RequestCreator creator;
						Bitmap retr = null;
						try {

							creator = Picasso.with(CardApplication.getInstance().getApplicationContext())
									.load(frameResourceAsset);

							retr = fetchFrame(creator, sampleSize, Bitmap.Config.ARGB_8888);
						} catch (IOException e) {
							retr = null;
						}

						return retr;
					}

				}.execute().get();
			} catch (final InterruptedException | ExecutionException e) {
				return null;
			}
		}
		else {
			try {
				RequestCreator creator = Picasso.with(CardApplication.getInstance().getApplicationContext())
						.load(frameResourceAsset);

				return fetchFrame(creator, sampleSize, Bitmap.Config.ARGB_8888);

			} catch (final IOException e) {
				return null;
			}
		}
	}

	/**
	 * The config is applied as passed, whatever the parameter name says. Both frame loaders pass
	 * ARGB_8888. Caching is off in memory and on disk, so every call decodes again at sampleSize.
	 * get() blocks and throws IOException on failure.
	 */
	private Bitmap fetchFrame(RequestCreator creator, ImageSize sampleSize, Bitmap.Config rgb565) throws IOException {
		Bitmap retr;
		creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
		creator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
		creator.config(rgb565);
		creator.resize(sampleSize.getWidth(), sampleSize.getHeight());
		retr = creator.get();
		return retr;
	}

	/**
	 * Computes the sampled size of the full image for the desired size.
	 * ex.: if the factor is computed as 2, the image must be smaller than the original by half
	 * @param fullSize The image full size, which should be the original image
	 * @param desiredSize The size as frame size for the final image
	 * @return The full size divided by the integer sample factor (at least 1)
	 */
	private ImageSize computeSampleSize(final ImageSize fullSize,
			final ImageSize desiredSize) {

		int wi = fullSize.getWidth(), 
				hi = fullSize.getHeight(),
				wf = desiredSize.getWidth(),
				hf = desiredSize.getHeight();

		// Example: full 4000x3000, desired 1800x1200 gives min(2, 2) = 2, so 2000x1500. A full
		// size smaller than desired gives a factor of 0, which is clamped to 1 and returns the
		// full size.
		int sampleSizeFactor = Math.min(wi/wf, hi/hf);
		if (sampleSizeFactor < 1) sampleSizeFactor = 1;
		int computedWidth = wi/sampleSizeFactor;
		int computedHeight = hi/sampleSizeFactor;
		final ImageSize sampleSize = new ImageSize(computedWidth, computedHeight);

		return sampleSize ;
	}
	/**
	 * Synchronously loads the original image of the given {@link ImageModel},
	 * sampled down and scaled to fit the target size.
	 * When called on the main thread the loading runs on a background task.
	 * @param targetPhotoSize The scaled dimensions of the final image
	 * @param sampleImageModel The {@link ImageModel}
	 * @param stretch whether the image should be scaled, or only shrunk in case it is bigger than targetPhotoSize
	 * @return The loaded bitmap, or null if loading failed
	 */
	public Bitmap  loadImageSync(final ImageSize targetPhotoSize, final ImageModel sampleImageModel, final boolean stretch) throws InterruptedException, ExecutionException {
		// Original dimensions are truncated to int before sampling.
		final ImageSize sampleSize = computeSampleSize(new ImageSize((int)sampleImageModel.getOriginalSize().getWidth(), (int)sampleImageModel.getOriginalSize().getHeight(), 0), targetPhotoSize);

		initImageLoader();

		Bitmap imageBitmap = null;
        if (Looper.myLooper() == Looper.getMainLooper()) {
        	// Unlike the frame loaders, InterruptedException and ExecutionException from get()
        	// reach the caller here. IOException inside the task still yields null.
        	return new AsyncTask<Void, Integer, Bitmap>(){

                @Override
                protected Bitmap doInBackground(Void... arg0) {
                    RequestCreator creator;
                    Bitmap bitmap = null; 
                    try {

                        creator = Picasso.with(CardApplication.getInstance())
                                .load(sampleImageModel.getOriginalImageUri().toPath());
                        creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                        creator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
                        // RGB_565 uses 2 bytes per pixel instead of 4, which halves memory for
                        // large originals.
                        creator.config(Bitmap.Config.RGB_565);
                        creator.resize(sampleSize.getWidth(), sampleSize.getHeight());
                        // Decode at the sampled size without EXIF rotation, then let
                        // PicassoImageTransformation scale to the target.
                        creator.ignoreExif();
                        creator.transform(new PicassoImageTransformation(targetPhotoSize.getWidth(), targetPhotoSize.getHeight(), stretch));
                        bitmap = creator.get();
                    } catch (IOException e) {
                        bitmap = null;
                    }

                    return bitmap;
                }
                
            }.execute().get();
        }
        else {
        	try {
        		RequestCreator creator = Picasso.with(CardApplication.getInstance())
                        .load(sampleImageModel.getOriginalImageUri().toPath());
                creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                creator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
                creator.config(Bitmap.Config.RGB_565);
                creator.resize(sampleSize.getWidth(), sampleSize.getHeight());
                creator.ignoreExif();
                creator.transform(new PicassoImageTransformation(targetPhotoSize.getWidth(), targetPhotoSize.getHeight(), stretch));
                imageBitmap = creator.get();
        	} catch (IOException e) {
                imageBitmap = null;
            }
        }
		return imageBitmap;
	}

	/**
	 * Simple method used for loading a normal image into the given imageView
	 */
	public void displayImage(final String content,
			final ImageView imageView ,
			final DisplayImageOptions displayImageOptions) { 
		initImageLoader();

		// fit() waits until the ImageView is measured, then resizes to the view's size.
		Picasso.with(CardApplication.getInstance().getApplicationContext())
				.load(content)
				.fit()
				.into(imageView);
	}

	
	
	/**
	 * Runs the given request on an AsyncTask and waits for its result. A null creator, an
	 * IOException, an interrupt or a task failure each return null.
	 */
	public Bitmap loadImageSimpleSync(RequestCreator requestCreator) {
        Bitmap retr = null;
        if (requestCreator != null) {
            try {
                retr = new AsyncTask<Void, Integer, Bitmap>(){

                    @Override
                    protected Bitmap doInBackground(Void... arg0) {
                        Bitmap bitmap = null; 
                        try {
                            bitmap = requestCreator.get();
                        } catch (IOException e) {
                            bitmap = null;
                        }
                        
                        return bitmap;
                    }
                    
                }.execute().get();
            } catch (InterruptedException | ExecutionException e) {
                retr = null;
            }  
        }
        return retr;
    }

	
	/**Initialize Universal Image Loader once,
	 * with memory and disc caching and EXIF rotation of the original image enabled
	 */
	public void initImageLoader() {
		// ImageLoader is a process-wide singleton. Configure it only on the first call, since
		// later calls find it already set up.
		if (!ImageLoader.getInstance().isInited()) {
			DisplayImageOptions mDefaultDisplayImagePreferences =
					new DisplayImageOptions.Builder()
					.cacheInMemory(true) 
					.considerExifParams(true)
					.cacheOnDisc(true)
					.build();

			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(CardApplication.getInstance())
			.memoryCacheExtraOptions((int)ImageSizeConverter.FINAL_POSTCARD_SIZE_LANDSCAPE.getWidth(),(int)ImageSizeConverter.FINAL_POSTCARD_SIZE_LANDSCAPE.getWidth() )
			.defaultDisplayImageOptions(mDefaultDisplayImagePreferences)
			.memoryCache(new WeakMemoryCache())
			.threadPoolSize(1)
			.build();
			ImageLoader.getInstance().init(configuration);
		} 
	}
	
	
}
