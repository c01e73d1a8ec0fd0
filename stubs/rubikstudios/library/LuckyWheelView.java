// Stand-in for the rubikstudios LuckyWheel library (not served here): the same wheel as the app's
// own obvivex.library.LuckyWheelViewSS, which it hands on to, but with 1-based targets: target n
// stops on the n-th slice, data.get(n - 1), and reports n.
package rubikstudios.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import obvivex.library.LuckyWheelViewSS;
import obvivex.library.model.LuckyItemSS;
import rubikstudios.library.model.LuckyItem;

public class LuckyWheelView extends FrameLayout {
    private final LuckyWheelViewSS wheel;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs are not passed on, so XML attributes never reach the wheel, unlike the library,
        // which reads its styling from them.
        wheel = new LuckyWheelViewSS(context, null);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public void setLuckyRoundItemSelectedListener(final LuckyRoundItemSelectedListener listener) {
        wheel.setLuckyRoundItemSelectedListener(new LuckyWheelViewSS.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                listener.LuckyRoundItemSelected(index + 1);
            }
        });
    }

    public void setData(List<LuckyItem> data) {
        List<LuckyItemSS> slices = new ArrayList<>();
        for (LuckyItem item : data) {
            LuckyItemSS slice = new LuckyItemSS();
            slice.topText = item.text;
            slice.color = item.color;
            slices.add(slice);
        }
        wheel.setData(slices);
    }

    public void setRound(int round) {
        wheel.setRound(round);
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        wheel.startLuckyWheelWithTargetIndex(index - 1);
    }
}
