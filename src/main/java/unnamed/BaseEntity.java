/*
 * Abstract base whose constructor always passes null to the AbstractModel constructor.
 */
package unnamed;

public abstract class BaseEntity extends AbstractModel {
    protected BaseEntity() {
        super(null);
    }
}
