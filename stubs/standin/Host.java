// Stand-in host: loads the mod as Forge does, and plays a dedicated server with one player.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    private static Object mod;

    /** Reads the mod id from mods.toml, registers the mod's subscribers, constructs its @Mod class, fires registration. */
    public static synchronized Object load() throws Exception {
        if (mod != null) return mod;
        URL toml = Host.class.getResource("/META-INF/mods.toml");
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        m.find();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Path> files;
        try (var walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path p : files) {
            String name = root.relativize(p).toString().replace('/', '.');
            Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && s.modid().equals(m.group(1))) {
                (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(m.group(1))) mod = c;
        }
        mod = ((Class<?>) mod).getDeclaredConstructor().newInstance();
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        return mod;
    }

    /** A server on the world folder (argument, default "world"): each typed line runs as the player, 20 ticks a second. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Files.createDirectories(Path.of(args.length > 0 ? args[0] : "world")));
        load();
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        ServerPlayer player = new ServerPlayer(server.m_129783_(), "Player");
        player.m_6034_(0.5, 64, 0.5);
        server.m_6846_().placeNewPlayer(player);
        System.out.println("Server started; you are Player at 0 64 0. Type /commands or chat; end input to stop.");
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add);
            lines.add("\0");
        });
        reader.setDaemon(true);
        reader.start();
        for (String line = ""; !line.equals("\0"); line = lines.isEmpty() ? "" : lines.take()) {
            try {
                if (line.startsWith("/")) commands.execute(line.substring(1), new CommandSourceStack(player, 4));
                else if (!line.isBlank()) MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, line));
            } catch (Exception e) {
                player.receive("[failure] " + e.getMessage());
            }
            if (lines.isEmpty()) {
                server.tick();
                Thread.sleep(50);
            }
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        System.out.println("Server stopped.");
    }

    private Host() {}
}
