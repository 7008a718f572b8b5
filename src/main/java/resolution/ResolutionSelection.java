package resolution;

/**
 * The filter may be null, meaning no filter.
 */
public final class ResolutionSelection {

  public final AspectStrategy aspect;

  public final SizeStrategy size;

  public final functions.Mapper filter;

  /**
   * filter may be null, meaning every resolution passes.
   */
  public ResolutionSelection(AspectStrategy aspect, SizeStrategy size, functions.Mapper filter) {
    this.aspect = aspect;
    this.size = size;
    this.filter = filter;
  }
}
