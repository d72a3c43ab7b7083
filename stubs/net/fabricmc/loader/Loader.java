// Stand-in for Fabric Loader: calls the main entrypoints named in fabric.mod.json. It applies no mixin.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ModInitializer;

public final class Loader {

    public static void launch() throws Exception {
        try (Reader reader = new InputStreamReader(
                Loader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only string entries under main run; Fabric also accepts object entries and server
            // entrypoints.
            for (JsonElement entrypoint : new JsonParser().parse(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                        .onInitialize();
            }
        }
    }
}
