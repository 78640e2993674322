/* Stand-in for the app's customised crash reporter (org.acra): extra data for CUSTOM_DATA. */
package org.acra.collector;

import java.util.Map;

public interface ICollector {
	Map<?, ?> collect();
}
