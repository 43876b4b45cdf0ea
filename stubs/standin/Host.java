// Stand-in host: loads the mod as Forge does, and plays a dedicated server with one player.
package standin;

import java.nio.file.*;
import java.util.regex.*;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public final class Host {
    private static Object mod;
    static final IEventBus FORGE_BUS = net.minecraftforge.common.MinecraftForge.EVENT_BUS;

    /** Loads the mod named in mods.toml, as Forge does. */
    public static synchronized void load() throws Exception {
        if (mod != null) return;
        // Takes the first modId that a regex finds in mods.toml; Forge parses the TOML and loads
        // every mod listed.
        Path toml = Path.of(Host.class.getResource("/META-INF/mods.toml").toURI()), root = toml.getParent().getParent();
        Matcher id = Pattern.compile("modId=\"(.+)\"").matcher(Files.readString(toml));
        id.find();
        IEventBus modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
        // Loads each class under the root, without initializing it, to read its annotations; Forge
        // reads them from scanned class data.
        for (Path p : Files.walk(root).filter(p -> p.toString().endsWith(".class")).toList()) {
            String name = root.relativize(p).toString().replace('/', '.');
            Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, Host.class.getClassLoader());
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (s != null && s.modid().equals(id.group(1))) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE_BUS).register(c);
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id.group(1))) mod = c;
        }
        mod = ((Class<?>) mod).getDeclaredConstructor().newInstance();
        // One RegisterEvent covers all registries here; Forge posts one per registry.
        modBus.post(new net.minecraftforge.registries.RegisterEvent());
        modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
    }

    /** Starts the server with the mod and joins the player at 0 64 0. */
    public static ServerPlayer start(MinecraftServer server, CommandDispatcher<CommandSourceStack> commands) throws Exception {
        load();
        FORGE_BUS.post(new RegisterCommandsEvent(commands));
        FORGE_BUS.post(new ServerStartedEvent(server));
        ServerPlayer player = new ServerPlayer(server.m_129783_(), "Player");
        player.m_6034_(0.5, 64, 0.5);
        server.m_6846_().placeNewPlayer(player);
        return player;
    }

    /** 20 ticks a second; each typed line runs as the player. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Files.createDirectories(Path.of(args.length > 0 ? args[0] : "world")));
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        ServerPlayer player = start(server, commands);
        System.out.println("You are Player at 0 64 0: type /commands or chat; end the input to stop.");
        var ticker = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> { synchronized (server) { server.tick(); } }, 0, 50, java.util.concurrent.TimeUnit.MILLISECONDS);
        new java.io.BufferedReader(new java.io.InputStreamReader(System.in)).lines().forEach(line -> {
            synchronized (server) {
                try {
                    if (line.startsWith("/")) commands.execute(line.substring(1), new CommandSourceStack(player, 4));
                    else if (!line.isBlank()) FORGE_BUS.post(new ServerChatEvent(player, line));
                } catch (Exception e) {
                    player.receive("[failure] " + e.getMessage());
                }
            }
        });
        ticker.shutdown();
        synchronized (server) { FORGE_BUS.post(new ServerStoppingEvent(server)); }
    }
}
