/*
 * Finds the first installed TV input whose id is in a fixed list of supported ids, and holds a
 * lazily built Moshi map adapter.
 */
package app.player;

import android.content.Context;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;

import java.util.List;

public final class TvInputLocator {

     public static final TvInputLocator INSTANCE = new TvInputLocator();

     /**
      * Exact ids, compared with TvInputInfo.getId().
      */
     public static final List<String> supportedInputIds = kotlin.collections.CollectionsKt.listOf(new String[]{
            "com.changhong.presentation/.tif.service.TifTvInputService",
            "com.crenova.tvinput/.services.ADTVInputService/HW16"});

    public static final kotlin.Lazy lazyAdapter = kotlin.LazyKt.lazy(JsonAdapterInitializer.INSTANCE);

    public  String findTvInputId(Context context) {
        Object tvInputManager = context.getSystemService(Context.TV_INPUT_SERVICE);
        tvInputManager = tvInputManager instanceof TvInputManager
                ? (TvInputManager) tvInputManager
                : null;
        // Returns null when the TV input service is missing or is not a TvInputManager.
        if (tvInputManager == null) return null;

        try {
            List<TvInputInfo> inputList = ((TvInputManager) tvInputManager).getTvInputList();
            // The first match in the system's input order wins, not the order of
            // supportedInputIds; any exception is printed and yields null.
            for (TvInputInfo inputInfo : inputList) {
                String inputId = inputInfo.getId();
                if (inputId != null && supportedInputIds.contains(inputId))
                    return inputId;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
}
