/*
 * Narrows the generic update repository interface to values of type SemanticVersion.
 */
package co.uk.dormefen.androidduo.data

import co.uk.dormefen.androidduo.repository.IUpdateRepo

interface ISemanticVersionUpdateRepo : IUpdateRepo<SemanticVersion>
