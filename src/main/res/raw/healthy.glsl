// Rosy, warm skin.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = color * vec3(1.08, 1.0, 0.95) + vec3(0.03, 0.01, 0.0);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
