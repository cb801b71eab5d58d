// Stand-in for Forge's ModList: the mods loaded are those a META-INF/mods.toml on the class path declares.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public final class ModList {
    public static ModList get() {
        return new ModList();
    }

    public boolean isLoaded(String modId) {
        try {
            for (URL toml : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = toml.openStream()) {
                    // Matches the raw text modId="id", unlike Forge, which checks the mods it
                    // actually loaded.
                    if (new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + modId + "\"")) {
                        return true;
                    }
                }
            }
            return false;
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
