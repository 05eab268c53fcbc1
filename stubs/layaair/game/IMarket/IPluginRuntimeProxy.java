// Stand-in for the LayaAir game engine (a host program, not rebuilt): the runtime proxy type the
// engine is handed; nothing is called on it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
