// Bulges the middle of the picture like a fisheye lens.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 p = textureCoordinate * 2.0 - 1.0;
  float r = length(p);
  vec2 uv = r < 1.0 ? (p * (0.5 + 0.5 * r)) * 0.5 + 0.5 : textureCoordinate;
  gl_FragColor = texture2D(inputImageTexture, uv);
}
