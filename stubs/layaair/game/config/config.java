// Stand-in for the LayaAir game engine's config (a host program, not rebuilt): reads the key=value
// lines of config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class config {
    private static final config sInstance = new config();
    private final Properties mProperties = new Properties();
    /** From the CheckNetwork key: anything but 0 asks for a network check. */
    public boolean m_bCheckNetwork;

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream stream) {
        mProperties.clear();
        try {
            mProperties.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return mProperties.getProperty(key, defaultValue).trim();
    }
}
