// Stand-in for the reward server (not part of this app): it always refuses, so no reward is ever granted.
// Like a network reply, the refusal arrives later on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.renrilin.stepaward.module.main.bean.NewPeopleReward;

import java.util.Map;

public final class RewardServer {

    public interface Callback {
        void onSuccess(NewPeopleReward reward);

        void onFailure(String message);
    }

    private RewardServer() {
    }

    public static void request(int type, Map<String, Object> params, int extra, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("reward refused (type " + type + ")"));
    }
}
