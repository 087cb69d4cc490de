package cn.evtevex.client;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import backend.BackendServer;

/**
 * Runs the app in Robolectric against one backend stand-in for the whole JVM, whose
 * addresses are set as the app's settings before any of the app's classes load.
 */
public class AppRunner extends RobolectricTestRunner {
	public static final BackendServer SERVER = BackendServer.start(0);
	static {
		System.setProperty("evtevex.api", SERVER.apiUrl());
		System.setProperty("evtevex.media", SERVER.mediaUrl());
		System.setProperty("evtevex.upload", SERVER.uploadHost());
	}

	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("backend").doNotAcquireClass(AppRunner.class).build();
	}
}
