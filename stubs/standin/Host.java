// Stand-in host: loads the mod the way Forge does and plays a dedicated server with one player.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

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
import net.minecraftforge.server.ServerLifecycleHooks;

public final class Host {
    private static Object mod;

    /** Reads the mod id from META-INF/mods.toml, constructs its @Mod class, registers its subscribers, fires registration. */
    public static synchronized Object load() throws Exception {
        if (mod != null) return mod;
        URL toml = Host.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no modId in mods.toml");
        String modId = m.group(1);
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(p -> p.toString().endsWith(".class")).<Class<?>>map(p -> {
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                try {
                    return Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }).toList();
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId))) continue;
            (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (Class<?> c : classes) {
            Mod a = c.getAnnotation(Mod.class);
            if (a != null && a.value().equals(modId)) mod = c.getDeclaredConstructor().newInstance();
        }
        if (mod == null) throw new IllegalStateException("no @Mod(\"" + modId + "\") class");
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        return mod;
    }

    /** Starts a server on the world folder (first argument, default "world"); each line typed is run as the player. */
    public static void main(String[] args) throws Exception {
        Path dir = Files.createDirectories(Path.of(args.length > 0 ? args[0] : "world"));
        MinecraftServer server = new MinecraftServer(dir);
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
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (Exception ignored) {
            }
            lines.add("\0");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long start = System.currentTimeMillis();
            for (String line; (line = lines.poll()) != null; ) {
                if (line.equals("\0")) {
                    MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
                    ServerLifecycleHooks.handleServerStopped(server);
                    System.out.println("Server stopped.");
                    return;
                }
                if (line.startsWith("/")) {
                    try {
                        commands.execute(line.substring(1), new CommandSourceStack(player, 4));
                    } catch (CommandSyntaxException e) {
                        player.receive("[failure] " + e.getMessage());
                    }
                } else if (!line.isBlank()) {
                    System.out.println("<Player> " + line);
                    MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, line));
                }
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
    }

    private Host() {}
}
