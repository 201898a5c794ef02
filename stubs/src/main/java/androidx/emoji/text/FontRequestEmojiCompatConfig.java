// Stand-in for the unserved library androidx.emoji (androidx.emoji.text.FontRequestEmojiCompatConfig):
// only the members that the app calls. It holds the context and the downloadable-font request.
package androidx.emoji.text;

import android.content.Context;

import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }
}
