/*
 * Contract to create a class by classId, list a package's classes, and pre-check names.
 */
package descriptors

interface ClassContributor  {
    fun createClass(classId: eq.b_2): np.e?

    fun getAllContributedClassesIfPossible(packageFqName: eq.c_2): Collection<np.e>

    fun shouldCreateClass(packageFqName: eq.c_2, name: eq.e): Boolean
}
