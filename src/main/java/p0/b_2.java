package p0;

import android.content.Context;

import androidx.privacysandbox.ads.adservices.java.topics.TopicsManagerFutures;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;

import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 {
    public final TopicsManagerFutures a;

    public b_2(TopicsManagerFutures topicsService) {
        this.a = topicsService;
    }

    /**
     * Returns null unless the device's AdServices extension offers the topics API.
     */
    public static final b_2 a(Context context) {
        TopicsManagerFutures topicsService = TopicsManagerFutures.from(context);
        if (topicsService != null) {
            return new b_2(topicsService);
        }
        return null;
    }

    /**
     * The topics for the request; the result comes back through the future.
     */
    public ListenableFuture<GetTopicsResponse> b(GetTopicsRequest request) {
        return a.getTopicsAsync(request);
    }
}
