import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import androidx.fragment.app.FragmentContainerView;
import org.robolectric.RuntimeEnvironment;
import br.yplay.yplaytv.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppResourcesTest {
    @Test
    public void inflatesTheAppsOwnLayoutThroughR() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.activity_main, null);
        assertTrue(root.findViewById(R.id.nav_host_fragment_container_view) instanceof FragmentContainerView);
        assertNotNull(app.getString(R.string.app_name));
    }
}
