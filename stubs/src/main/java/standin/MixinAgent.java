// Stand-in for Fabric Loader's launcher: a java agent that boots the real Mixin library with the
// mixin configs of each fabric.mod.json, on the client side, and hands each net/minecraft class to
// the Mixin transformer as it loads.
package standin;

import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
	/** Null while the agent's own boot runs: nothing is transformed until then. */
	private static volatile IMixinTransformer transformer;

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (Map<?, ?> mod : ModLoader.readModJsons()) {
			for (String config : ModLoader.entries(mod.get("mixins"))) {
				Mixins.addConfiguration(config);
			}
		}
		// The phases the game runs in
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer created = ((StandinMixinService) MixinService.getService()).createTransformer();
		instrumentation.addTransformer(new Transformer());
		transformer = created;
	}

	private static final class Transformer implements ClassFileTransformer {
		@Override
		public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
				ProtectionDomain protectionDomain, byte[] bytes) {
			IMixinTransformer mixin = transformer;
			if (mixin == null || className == null || classBeingRedefined != null || !className.startsWith("net/minecraft/")) {
				return null;
			}
			String name = className.replace('/', '.');
			try {
				return mixin.transformClassBytes(name, name, bytes);
			} catch (Throwable t) {
				System.err.println("[standin] Mixin could not transform " + name + "; it loads without its mixins");
				t.printStackTrace();
				return null;
			}
		}
	}
}
