/* Stand-in for the app's customised crash reporter (org.acra): the report's settings on the Application. */
package org.acra.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.acra.ReportField;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReportsCrashes {
	String formKey();

	ReportField[] customReportContent() default {};
}
