package unnamed;

import java.util.function.Consumer;

/** A handler of one command's packets, as CommandRouter.register takes it (a map's handler table holds them). */
public interface PacketHandler extends Consumer<Packet> {
}
