/*
 * Empty marker interface; the entities that implement it share this type but gain no members.
 */
package co.uk.dormefen.androidduo.entities

interface IRepoEntity {
}
