// Stand-in for butterknife.Unbinder (ButterKnife runtime): undoes a bind.
package butterknife;

public interface Unbinder {
    void unbind();
}
