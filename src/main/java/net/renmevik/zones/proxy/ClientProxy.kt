/*
 * Client variant of CommonProxy: it runs its own key-binding registration before the shared
 * pre-init work, and answers true to isClient.
 */
package net.renmevik.zones.proxy

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent
import net.renmevik.zones.CommonProxy

class ClientProxy : CommonProxy() {

    override fun preInit(ev: FMLPreInitializationEvent) {
        registerKeyBindings()
        super.preInit(ev)
    }

    private fun registerKeyBindings() {
    }

    override fun isClient(): Boolean {
        return true
    }

}
