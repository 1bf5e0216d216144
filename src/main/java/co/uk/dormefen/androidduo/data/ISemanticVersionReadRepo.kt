/*
 * Narrows the generic read repository interface to values of type SemanticVersion.
 */
package co.uk.dormefen.androidduo.data

import co.uk.dormefen.androidduo.repository.IReadRepo

interface ISemanticVersionReadRepo : IReadRepo<SemanticVersion>
