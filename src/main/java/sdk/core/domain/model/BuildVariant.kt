/*
 * The two build kinds; no other value exists.
 */
package sdk.core.domain.model

enum class BuildVariant { Debug, Release }
