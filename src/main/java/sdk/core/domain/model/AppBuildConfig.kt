/*
 * A version, a device model and an OS release, all kept as text.
 */
package sdk.core.domain.model

data class AppBuildConfig(val version: String, val model: String, val osRelease: String)
