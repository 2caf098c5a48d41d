package gradient;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;


/**
 * Paints a text view's glyphs with a top-to-bottom gradient between two colour resources, as the
 * home page's day counter does.
 */
public class TextGradientUtils {

    public static void setGradientTextColor(@ColorRes int startColor, @ColorRes int endColor, TextView textView) {
        textView.post(() -> {
            Paint.FontMetrics metrics = textView.getPaint().getFontMetrics();
            Shader shader = new LinearGradient(0f, 0f, 0f, metrics.bottom - metrics.top,
                    ContextCompat.getColor(textView.getContext(), startColor),
                    ContextCompat.getColor(textView.getContext(), endColor), Shader.TileMode.CLAMP);
            textView.getPaint().setShader(shader);
            textView.invalidate();
        });
    }
}
