/*
 * Stand-in for the device's dex listing: ARouter finds its generated route classes by reading the APK's
 * dex files, which Robolectric lacks. This shadow lists the route classes found on the class path.
 */
package stub.dex;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * This ignores the cookie and lists only the route classes on the class path, whereas DexFile
     * lists every class in that dex.
     */
    @Implementation
    protected static String[] getClassNameList(Object cookie) throws Exception {
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(ShadowDexFile.class.getClassLoader().getResources(ROUTES))) {
            String[] files = new File(url.toURI()).list();
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) names.add((ROUTES + "/" + file).replace('/', '.').replace(".class", ""));
            }
        }
        return names.toArray(new String[0]);
    }
}
