// Stand-in of Forge's PermissionAPI (host class, not the real one): the registered nodes.
package net.minecraftforge.server.permission;

import java.util.HashMap;
import java.util.Map;

public class PermissionAPI {
    public static final Map<String, DefaultPermissionLevel> NODES = new HashMap<>();

    public static String registerNode(String node, DefaultPermissionLevel level, String description) {
        NODES.put(node, level);
        System.out.println("Registered permission node " + node + " (" + level + "): " + description);
        return node;
    }
}
