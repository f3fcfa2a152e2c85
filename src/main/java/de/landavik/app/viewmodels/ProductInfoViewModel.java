/*
 * Holds two LiveData values for product info, showcase images from BackendImageManager and
 * starting prices from MpcApi. Each query method starts async work and publishes with setValue
 * only when the result is usable, so on errors or empty data observers keep the previous value and
 * get no update. setValue must run on the main thread.
 */
package de.landavik.app.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.landavik.app.model.URLModel;
import de.landavik.app.rest.MpcApi;
import de.landavik.app.utils.BackendImageManager;
import de.landavik.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductInfoViewModel extends ViewModel {

    /**
     * Both are created once in the constructor and are never replaced. They are exposed as
     * MutableLiveData, so callers can also set them.
     */
    private final MutableLiveData<HashMap<String, URLModel>> imageData;
    private final MutableLiveData<Map<String, String>> productPriceData;

    public ProductInfoViewModel() {
        imageData = new MutableLiveData<>();
        productPriceData = new MutableLiveData<>();
    }

    public MutableLiveData<Map<String, String>> productPriceResponse()
    {
        return productPriceData;
    }

    public MutableLiveData<HashMap<String, URLModel>> getImageResponse() {
        return imageData;
    }

    public void queryProductShowcaseImage() {
        BackendImageManager.getInstance().refreshIfNeeded(new BackendImageManager.OnRefreshListener() {
            @Override
            public void onSuccess(BackendImageManager backendImageManager) {
                // A null or empty map is not published, so observers only ever see non-empty image
                // maps.
                HashMap<String, URLModel> products = backendImageManager.getProductInfoImages();
                if (products != null && !products.isEmpty()) {
                    imageData.setValue(products);
                }
            }

            @Override
            public void onError(BackendImageManager backendImageManager) {
                // nothing
            }
        });
    }

    public void queryProductPrice() {
        // Sends the login credentials from Utils with the fixed action string "get_prices_from".
        Call<MpcApi.MPCStartingPriceResponse> priceCall = MpcApi.getQueryService().queryStartingPrices(Utils.getLoginCredentials(), "get_prices_from");
        priceCall.enqueue(new Callback<MpcApi.MPCStartingPriceResponse>() {
            @Override
            public void onResponse(Call<MpcApi.MPCStartingPriceResponse> call, Response<MpcApi.MPCStartingPriceResponse> response) {

                // Publishes only when the HTTP call succeeded, a body exists, its success flag is
                // true and products is non-null. A body with success false is dropped silently.
                if (response.isSuccessful() && response.body() != null && response.body().success && response.body().products != null) {
                    productPriceData.setValue(response.body().products);
                }
            }

            @Override
            public void onFailure(Call<MpcApi.MPCStartingPriceResponse> call, Throwable t) {
            }
        });
    }


}
