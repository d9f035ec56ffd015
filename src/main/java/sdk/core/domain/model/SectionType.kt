/*
 * The two layouts a Section's type chooses between: Horizontal or Grid.
 */
package sdk.core.domain.model

enum class SectionType { Horizontal, Grid }
