/*
 * Server variant of CommonProxy that inherits all of its behaviour unchanged.
 */
package net.renmevik.zones.proxy

import net.renmevik.zones.CommonProxy

class ServerProxy : CommonProxy() {

}
