package de.landavik.app.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.landavik.app.activities.ISpinner;
import de.landavik.app.model.AuthFactory;
import de.landavik.app.model.CouponData;
import de.landavik.app.model.RecipientData;
import de.landavik.app.model.UserModel;
import de.landavik.app.model.photoframe.PhotoFrameModel;
import de.landavik.app.model.photoframe.PhotoFrameStyle;
import de.landavik.app.payment.CheckoutBuilder;
import de.landavik.app.rest.utils.PostTransferListener;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import timber.log.Timber;

/**
 * Backend calls of the checkout that are not behind a Retrofit API: checking promo codes and the
 * weekly deal for a job (mobile/coupon.php), refreshing the balance and the session part of
 * multipart uploads. Listeners are answered on the main thread.
 */
public final class CheckoutClient {

    /** The outcome of a code or deal check. */
    public interface OnCouponCheckListener {
        /** The discount applies directly. */
        void onPercentage(CouponData couponData);

        /** The discount applies once the user confirmed the code's message. */
        void onPercentageWithDialog(CouponData couponData, boolean showCancel);

        /** The code does not apply; title and message are the backend's (null on a network error). */
        void onNotSupported(String errorTitle, String errorMessage);
    }

    public interface OnBalanceAsync {
        void onDone();
    }

    private static final OkHttpClient client = new OkHttpClient.Builder().callTimeout(15, TimeUnit.SECONDS).build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private CheckoutClient() {
    }

    /** The session token of the logged-in user, or "auto" (guest). */
    private static String sessionToken() {
        UserModel user = AuthFactory.getInstance().getUserModel();
        if (AuthFactory.getInstance().userLoggedIn() && !user.getAuthToken().isEmpty()) {
            return user.getAuthToken();
        }
        return "auto";
    }

    /** Adds the session to the parts of a multipart request ("jwt"). */
    public static void addAuthParameters(Map<String, RequestBody> params) {
        params.put("jwt", RequestBody.create(sessionToken(), MediaType.parse("text/plain")));
    }

    /**
     * Checks whether the weekly deal applies to the checkout's job; only an applying deal is
     * reported (onPercentage), anything else ends silently in onNotSupported.
     */
    public static void checkDeal(CheckoutBuilder checkout, OnCouponCheckListener listener) {
        if (checkout == null || checkout.getJobID() == null) return;
        FormBody body = new FormBody.Builder()
                .add("jwt", sessionToken())
                .add("action", "check_deal")
                .add("jobid", checkout.getJobID())
                .build();
        post(body, listener, true);
    }

    public static void checkCoupon(String code, CheckoutBuilder checkout, OnCouponCheckListener listener) {
        checkCoupon(code, checkout, listener, null);
    }

    /**
     * Checks a promo code for the checkout's job. A code with a success message is confirmed by
     * the user first (onPercentageWithDialog). The spinner, if any, shows while the check runs.
     */
    public static void checkCoupon(String code, CheckoutBuilder checkout, OnCouponCheckListener listener, ISpinner spinner) {
        if (code == null || checkout == null || checkout.getJobID() == null) return;
        FormBody body = new FormBody.Builder()
                .add("jwt", sessionToken())
                .add("action", "check_coupon")
                .add("jobid", checkout.getJobID())
                .add("code", code.trim())
                .build();
        if (spinner != null) spinner.showSpinner(null, null);
        post(body, new OnCouponCheckListener() {
            @Override
            public void onPercentage(CouponData couponData) {
                if (spinner != null) spinner.hideSpinner();
                listener.onPercentage(couponData);
            }

            @Override
            public void onPercentageWithDialog(CouponData couponData, boolean showCancel) {
                if (spinner != null) spinner.hideSpinner();
                listener.onPercentageWithDialog(couponData, showCancel);
            }

            @Override
            public void onNotSupported(String errorTitle, String errorMessage) {
                if (spinner != null) spinner.hideSpinner();
                listener.onNotSupported(errorTitle, errorMessage);
            }
        }, false);
    }

    private static void post(FormBody body, OnCouponCheckListener listener, boolean deal) {
        Request request = new Request.Builder()
                .url(SharedPreferencesManager.INSTANCE.getBaseUrl().replaceAll("/+$", "") + "/mobile/coupon.php")
                .post(body)
                .build();
        new Thread(() -> {
            CouponData data = null;
            try (Response response = client.newCall(request).execute()) {
                String answer = response.body() != null ? response.body().string() : "";
                data = gson.fromJson(answer, CouponData.class);
            } catch (IOException | RuntimeException e) {
                Timber.e(e);
            }
            final CouponData result = data;
            mainHandler.post(() -> {
                if (result == null) {
                    listener.onNotSupported(null, null);
                } else if (!result.getSuccess()) {
                    listener.onNotSupported(result.getErrortitle(), result.getErrormessage());
                } else if (!deal && !isEmpty(result.getSuccesstitle()) && !isEmpty(result.getSuccessmessage())) {
                    listener.onPercentageWithDialog(result, result.getShow_cancel() == 1);
                } else {
                    listener.onPercentage(result);
                }
            });
        }).start();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Reloads the logged-in user (and with it the balance); callback runs on the main thread
     * when done, whether or not the reload worked. A guest has nothing to reload.
     */
    public static void refreshBalanceAsync(OnBalanceAsync callback) {
        if (!AuthFactory.getInstance().userLoggedIn()) {
            mainHandler.post(callback::onDone);
            return;
        }
        AuthFactory.getInstance().reestablishActiveLogin(new AuthFactory.LoginCallback() {
            @Override
            public void onPreLogin() {
            }

            @Override
            public void onLoginSuccess(UserModel token) {
                callback.onDone();
            }

            @Override
            public void onLoginError(AuthFactory.LoginError loginError) {
                callback.onDone();
            }
        });
    }

    /**
     * Uploads a framed print and answers its job id, or null when the upload failed. Blocks, so
     * it runs off the main thread. One receipt per recipient carries the frame colour; the option
     * codes go as parts of their own; the rendered print ({@link PhotoFrameModel#getFinalImage()})
     * is the photo, its transfer reported to the listener.
     */
    public static String uploadPhotoFrame(PhotoFrameModel model, String uploadSecret, List<RecipientData> recipients,
                                          List<String> optionCodes, PostTransferListener listener) {
        Bitmap image = model.getFinalImage();
        if (image == null) return null;
        JsonArray receipts = new JsonArray();
        for (RecipientData recipient : recipients) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("name", recipient.getRecipientName());
            receipt.addProperty("company_name", recipient.getCompanyName());
            receipt.addProperty("addressOne", recipient.getAddressLine1());
            receipt.addProperty("addressTwo", recipient.getAddressLine2());
            receipt.addProperty("zip", recipient.getZip());
            receipt.addProperty("city", recipient.getCity());
            receipt.addProperty("state", recipient.getState());
            receipt.addProperty("country", recipient.getCountry());
            receipt.addProperty("countryiso", recipient.getCountryiso());
            JsonObject properties = new JsonObject();
            properties.addProperty("uploadSecret", uploadSecret);
            properties.add("receipt", receipt);
            properties.addProperty(model.getStyle() == PhotoFrameStyle.UMBRA ? "framecolorUmbra" : "framecolorPoster",
                    model.getFrameColor().getUploadName());
            receipts.add(properties);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        byte[] photo = jpeg.toByteArray();
        RequestBody photoBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("image/jpeg");
            }

            @Override
            public long contentLength() {
                return photo.length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                int chunk = 16 * 1024;
                for (int sent = 0; sent < photo.length; sent += chunk) {
                    int length = Math.min(chunk, photo.length - sent);
                    sink.write(photo, sent, length);
                    if (listener != null) {
                        listener.onTransfer(100f * (sent + length) / photo.length, sent + length, photo.length);
                    }
                }
            }
        };
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("jwt", sessionToken())
                .addFormDataPart("json", receipts.toString())
                .addFormDataPart("photo", "photo.jpg", photoBody);
        for (int i = 0; i < optionCodes.size(); i++) {
            body.addFormDataPart("option_" + i, optionCodes.get(i));
        }
        String handler = model.getStyle() == PhotoFrameStyle.UMBRA ? "upload_framedprint.php" : "upload_poster.php";
        Request request = new Request.Builder()
                .url(SharedPreferencesManager.INSTANCE.getBaseUrl().replaceAll("/+$", "") + "/mobile/" + handler)
                .post(body.build())
                .build();
        OkHttpClient uploadClient = client.newBuilder().callTimeout(0, TimeUnit.SECONDS).build();
        try (Response response = uploadClient.newCall(request).execute()) {
            String answer = response.body() != null ? response.body().string() : "";
            JsonObject json = gson.fromJson(answer, JsonObject.class);
            if (json != null && json.has("success") && json.get("success").getAsBoolean() && json.has("jobid")) {
                return json.get("jobid").getAsString();
            }
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
        }
        return null;
    }
}
